// Stand-in of the Full Line plug-in core's org.jetbrains.completion.full.line.language.supporters: what a language hands the host.
package org.jetbrains.completion.full.line.language.supporters

import com.intellij.ml.inline.completion.features.autoimport.ImportFixer
import com.intellij.ml.inline.completion.features.correctness.SuggestionEnricherBase
import com.intellij.ml.inline.completion.impl.kit.MLCompletionEnclosuresSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionMultilineSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionSkipLocationSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import com.intellij.ml.inline.completion.impl.kit.MultilinePolicyType
import com.intellij.ml.inline.completion.impl.postprocessing.MLCompletionPipelineConfigurator
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import com.intellij.ml.inline.completion.impl.relevance.RelevanceModelService
import org.jetbrains.completion.full.line.language.CodeFormatter
import org.jetbrains.completion.full.line.language.LangState
import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.formatters.TextFormatter

enum class FormatterType { Indents }

enum class MultilinePostProcessorType { Empty }

/** Unset values are the host's own. */
data class InlineDebouncePolicy(var delayBeforeInvocationMs: Int? = null, var minTimeToShowMs: Int? = null)

data class FullLineLanguageSettings(
    var filterModelState: FilterModelState,
    var multilinePolicy: MultilinePolicyType? = null,
    var formatterType: FormatterType? = null,
    var multilinePostProcessorType: MultilinePostProcessorType? = null,
    val inlineDebouncePolicy: InlineDebouncePolicy = InlineDebouncePolicy(),
)

abstract class BaseFullLineLanguageSupporter {
    abstract val showInSettings: Boolean
    abstract val formatterFactory: (TextFormatter) -> CodeFormatter
    abstract val langState: LangState
    abstract val defaultModelSettings: ModelSettings
    abstract val defaultLanguageSettings: FullLineLanguageSettings
    abstract val filterModelService: RelevanceModelService
    abstract val importFixer: ImportFixer
    abstract val enclosures: MLCompletionEnclosuresSupporter
    abstract val stringLiteralSupporter: MLCompletionStringLiteralSupporter
    abstract val suggestionEnricher: SuggestionEnricherBase
    abstract val shouldRefreshModelOnStartup: Boolean
    abstract val pipelineConfigurator: MLCompletionPipelineConfigurator
    abstract val skipLocation: MLCompletionSkipLocationSupporter
    abstract val multilineSupporter: MLCompletionMultilineSupporter
}
