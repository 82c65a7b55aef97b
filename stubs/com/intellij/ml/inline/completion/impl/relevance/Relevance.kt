// Stand-in of the ML inline completion kit's com.intellij.ml.inline.completion.impl.relevance: filter model services and their providers.
package com.intellij.ml.inline.completion.impl.relevance

import com.intellij.lang.Language

enum class FilterModelState { UseDefault, Silent, UseVersion2 }

abstract class RelevanceModelService

abstract class FilterModelService : RelevanceModelService() {
    abstract val modelProvider: MLCompletionRelevanceModelProvider
}

abstract class MLCompletionRelevanceModelProvider(val languageId: String, val resourceDirectory: String, val modelDirectory: String) {
    abstract fun isLanguageSupported(language: Language): Boolean
}
