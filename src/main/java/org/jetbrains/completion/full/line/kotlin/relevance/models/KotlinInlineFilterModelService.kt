/*
 * Chooses which Kotlin inline filter model backs the filter service, based on the FilterModelState
 * given at construction.
 */
package org.jetbrains.completion.full.line.kotlin.relevance.models

import com.intellij.ml.inline.completion.impl.relevance.FilterModelService
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState

class KotlinInlineFilterModelService(filterModelState: FilterModelState) : FilterModelService() {

    /**
     * UseDefault and Silent both map to the first model. The when has no else, so a new
     * FilterModelState value will not compile until it is mapped here.
     */
    override val modelProvider: KotlinRelevanceModelProvider =
        when(filterModelState) {
            FilterModelState.UseDefault, FilterModelState.Silent -> KotlinInlineFilterModelProvider()
            FilterModelState.UseVersion2 -> KotlinInlineFilterModelProviderV2()
        }
}
