/*
 * Configures full-line completion for Kotlin by supplying the Kotlin-specific parts that
 * BaseFullLineLanguageSupporter asks for: model settings, formatter, relevance filter, import
 * fixing, enclosures, string literals, multiline handling and pipeline setup. Plain properties are
 * computed once, when the supporter is constructed. Helpers declared with `by lazy` are built on
 * first access. Some lazy helpers read others, so enclosures and stringLiteralSupporter may first
 * be created by whichever dependent is touched first.
 */
package org.jetbrains.completion.full.line.kotlin

import com.intellij.ml.inline.completion.ArchitectureSupport
import com.intellij.ml.inline.completion.NightlySupport
import com.intellij.ml.inline.completion.features.autoimport.ImportFixer
import com.intellij.ml.inline.completion.features.correctness.SuggestionEnricherBase
import com.intellij.ml.inline.completion.impl.kit.MLCompletionEnclosuresSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionMultilineSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionSkipLocationSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import com.intellij.ml.inline.completion.impl.postprocessing.MLCompletionPipelineConfigurator
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import com.intellij.ml.inline.completion.impl.relevance.RelevanceModelService
import com.intellij.ml.inline.completion.kotlin.KotlinEnclosuresSupporter
import com.intellij.ml.inline.completion.kotlin.KotlinImportFixer
import com.intellij.ml.inline.completion.kotlin.KotlinMultilineSupporter
import com.intellij.ml.inline.completion.kotlin.KotlinPipelineConfigurator
import com.intellij.ml.inline.completion.kotlin.KotlinSkipLocationSupporter
import com.intellij.ml.inline.completion.kotlin.KotlinStringLiteralSupporter
import com.intellij.ml.inline.completion.kotlin.correctness.KotlinSuggestionEnricher
import com.intellij.util.PlatformUtils

import org.jetbrains.completion.full.line.kotlin.relevance.models.KotlinInlineFilterModelService
import org.jetbrains.completion.full.line.language.CodeFormatter
import org.jetbrains.completion.full.line.language.FimSettings
import org.jetbrains.completion.full.line.language.LangState
import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.RAGSettings
import org.jetbrains.completion.full.line.language.formatters.TextFormatter
import org.jetbrains.completion.full.line.language.supporters.BaseFullLineLanguageSupporter
import org.jetbrains.completion.full.line.language.supporters.FullLineLanguageSettings
import org.jetbrains.completion.full.line.services.FullLineServiceScope
import org.jetbrains.kotlin.idea.KotlinLanguage

class KotlinFullLineSupporter : BaseFullLineLanguageSupporter() {
    override val showInSettings: Boolean
        get() = true

    /**
     * Each call wraps the given TextFormatter in a new KotlinCodeFormatter.
     */
    override val formatterFactory: ((TextFormatter) -> CodeFormatter) = { formatter -> KotlinCodeFormatter(formatter) }

    override val langState: LangState = LangState(isSupported = true)

    /**
     * The branches are checked once, at construction: nightly on Mac Arm64 gets the first version
     * string, nightly on other machines the second, and release builds or unit tests the third.
     * isHeavy checks isNightly rather than isNightlyAndNotUnitTest, so a nightly unit test on Mac
     * Arm64 has isHeavy true while modelVersion takes the third branch.
     */
    override val defaultModelSettings: ModelSettings = ModelSettings(
        KotlinLanguage,
        modelVersion = if (NightlySupport.isNightlyAndNotUnitTest() && ArchitectureSupport.isMacArm64()) {
            "0.1.249-native-llama-bundle"
        }
        else if (NightlySupport.isNightlyAndNotUnitTest()) {
            "0.1.248-native-llama-bundle"
        }
        else {
            "0.1.247-native-llama-bundle"
        },
        useRag = true,
        rag = RAGSettings(
            useLimitInScopeContext = false,
            pathAsPrefix = true,
        ),
        isHeavy = NightlySupport.isNightly() && ArchitectureSupport.isMacArm64(),
        fim = FimSettings(fileSlotId = 5),
    )

    override val defaultLanguageSettings: FullLineLanguageSettings =
        FullLineLanguageSettings(filterModelState = FilterModelState.UseDefault)

    /**
     * This is built eagerly from defaultLanguageSettings, so that property must stay declared
     * above this one or it would still be null here. With UseDefault the service picks
     * KotlinInlineFilterModelProvider.
     */
    override val filterModelService: RelevanceModelService = KotlinInlineFilterModelService(defaultLanguageSettings.filterModelState)

    override val importFixer: ImportFixer by lazy {
        // The lambda defers scope lookup until the fixer needs it, returning the full-line scope
        // of whichever project it is given.
        KotlinImportFixer { project -> FullLineServiceScope.fullLineProjectScope(project) }
    }

    override val enclosures: MLCompletionEnclosuresSupporter by lazy { KotlinEnclosuresSupporter() }

    override val stringLiteralSupporter: MLCompletionStringLiteralSupporter by lazy { KotlinStringLiteralSupporter() }

    override val suggestionEnricher: SuggestionEnricherBase by lazy {
        // Creating the enricher forces stringLiteralSupporter to be built, and it also receives
        // this supporter as its kit.
        KotlinSuggestionEnricher(kit = this, stringLiteralSupporter)
    }

    /**
     * Fixed at construction: true only when PlatformUtils reports an IntelliJ IDEA build.
     */
    override val shouldRefreshModelOnStartup: Boolean = PlatformUtils.isIntelliJ()

    override val pipelineConfigurator: MLCompletionPipelineConfigurator by lazy { KotlinPipelineConfigurator }

    override val skipLocation: MLCompletionSkipLocationSupporter by lazy { KotlinSkipLocationSupporter() }

    /**
     * Reading enclosures.definition forces the lazy enclosures helper to be created first.
     */
    override val multilineSupporter: MLCompletionMultilineSupporter by lazy { KotlinMultilineSupporter(enclosures.definition) }
}
