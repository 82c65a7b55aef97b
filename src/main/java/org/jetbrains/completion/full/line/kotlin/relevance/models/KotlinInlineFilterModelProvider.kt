/*
 * Points the Kotlin relevance provider at the first-version inline filter model and its feature
 * resources.
 */
package org.jetbrains.completion.full.line.kotlin.relevance.models

class KotlinInlineFilterModelProvider : KotlinRelevanceModelProvider(
    resourceDirectory = "kotlin_inline_filter_model_features",
    modelDirectory = "kotlin_inline_filter_model",
)
