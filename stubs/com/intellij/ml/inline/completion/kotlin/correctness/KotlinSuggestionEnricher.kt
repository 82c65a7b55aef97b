// Stand-in of the ML inline completion kit's com.intellij.ml.inline.completion.kotlin.correctness: it only holds what it is given.
package com.intellij.ml.inline.completion.kotlin.correctness

import com.intellij.ml.inline.completion.features.correctness.SuggestionEnricherBase
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import org.jetbrains.completion.full.line.language.supporters.BaseFullLineLanguageSupporter

class KotlinSuggestionEnricher(
    val kit: BaseFullLineLanguageSupporter,
    val stringLiteralSupporter: MLCompletionStringLiteralSupporter,
) : SuggestionEnricherBase()
