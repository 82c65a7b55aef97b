/*
 * Base for Kotlin relevance models: it passes KotlinLanguage.id plus the resource and model
 * directories to the shared provider, and reports support for Kotlin only.
 */
package org.jetbrains.completion.full.line.kotlin.relevance.models

import com.intellij.lang.Language
import com.intellij.ml.inline.completion.impl.relevance.MLCompletionRelevanceModelProvider

import org.jetbrains.kotlin.idea.KotlinLanguage

open class KotlinRelevanceModelProvider(resourceDirectory: String,
                                            modelDirectory: String) : MLCompletionRelevanceModelProvider(KotlinLanguage.id, resourceDirectory, modelDirectory) {

    /**
     * Only an equality check against KotlinLanguage is made, so any other language, including
     * other languages' dialects, returns false.
     */
    override fun isLanguageSupported(language: Language): Boolean = language == KotlinLanguage
}
