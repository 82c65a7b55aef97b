/*
 * Points the Kotlin relevance provider at the second-version inline filter model and its feature
 * resources.
 */
package org.jetbrains.completion.full.line.kotlin.relevance.models

class KotlinInlineFilterModelProviderV2 : KotlinRelevanceModelProvider(
    resourceDirectory = "kotlin_inline_filter_model_features_v2",
    modelDirectory = "kotlin_inline_filter_model_v2",
)
