/*
 * Enumerates the Kotlin full-line completion experiments. Each entry has a numeric id and two
 * hooks: one writes ModelSettings fields and the other writes FullLineLanguageSettings fields. A
 * hook only assigns the fields it names and leaves all others as they were. The entries differ in
 * RAG tuning, native bundle string, FIM line skipping, multiline handling and filter model state.
 */
package org.jetbrains.completion.full.line.kotlin

import com.intellij.ml.inline.completion.impl.kit.MultilinePolicyType
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import org.jetbrains.completion.full.line.experiments.FullLineExperiment
import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.supporters.FormatterType
import org.jetbrains.completion.full.line.language.supporters.FullLineLanguageSettings
import org.jetbrains.completion.full.line.language.supporters.MultilinePostProcessorType

/**
 * The ids are all distinct and rise in declaration order. No entry overrides fullLineEnabled, so
 * every entry keeps its default of true.
 */
enum class KotlinExperiments(override val id: Int, override val fullLineEnabled: Boolean = true) : FullLineExperiment {
    /**
     * Chunk size, stride and continuation size are all 8. Recent context is off, and the cache
     * similarity and chunk filter thresholds are both 0.3.
     */
    FullLineKotlinRagOptimized(45) {
        override fun ModelSettings.modelSettingsSetup() {
            ragEnabled = true
            ragSettings.jaccardRagEnabled = true
            ragSettings.recentContextEnabled = false
            ragSettings.chunkSize = 8
            ragSettings.chunkStride = 8
            ragSettings.chunkContinuationSize = 8
            ragSettings.cacheSimilarityThreshold = 0.3
            ragSettings.chunksFilterThreshold = 0.3
            ragSettings.filesTraversingLimit = 256
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.Silent
        }
    },

    /**
     * Uses exactly the same model settings as FullLineKotlinRagOptimized and differs from it only
     * in the debounce policy.
     */
    FullLineKotlinRAGOptimizedDebounce50MinTime150(76) {
        override fun ModelSettings.modelSettingsSetup() {
            ragEnabled = true
            ragSettings.jaccardRagEnabled = true
            ragSettings.recentContextEnabled = false
            ragSettings.chunkSize = 8
            ragSettings.chunkStride = 8
            ragSettings.chunkContinuationSize = 8
            ragSettings.cacheSimilarityThreshold = 0.3
            ragSettings.chunksFilterThreshold = 0.3
            ragSettings.filesTraversingLimit = 256
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.Silent
            // The delay before invocation is 50 ms and the minimum time to show is 150 ms, which
            // matches the numbers in the entry's name.
            inlineDebouncePolicy.delayBeforeInvocationMs = 50
            inlineDebouncePolicy.minTimeToShowMs = 150
        }
    },

    /**
     * The multiline entries share the SUITABLE policy, Indents formatting and an Empty
     * post-processor. They differ only in the bundle string and the filter model state.
     */
    FullLineKotlinMultiline(91) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.250-native-llama-bundle"
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.Silent
            multilinePolicy = MultilinePolicyType.SUITABLE
            formatterType = FormatterType.Indents
            multilinePostProcessorType = MultilinePostProcessorType.Empty
        }
    },

    /**
     * Matches FullLineKotlinMultilineFilterModel except for its older native bundle string.
     */
    FullLineKotlinMultilineFilterModel243(100) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.233-native-llama-bundle"
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.UseDefault
            multilinePolicy = MultilinePolicyType.SUITABLE
            formatterType = FormatterType.Indents
            multilinePostProcessorType = MultilinePostProcessorType.Empty
        }
    },

    FullLineKotlinMultilineFilterModel(115) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.250-native-llama-bundle"
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.UseDefault
            multilinePolicy = MultilinePolicyType.SUITABLE
            formatterType = FormatterType.Indents
            multilinePostProcessorType = MultilinePostProcessorType.Empty
        }
    },

    /**
     * Setting the filter model state to UseVersion2 is the only change from
     * FullLineKotlinMultilineFilterModel.
     */
    FullLineKotlinMultilineFilterModelV2(116) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.250-native-llama-bundle"
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.UseVersion2
            multilinePolicy = MultilinePolicyType.SUITABLE
            formatterType = FormatterType.Indents
            multilinePostProcessorType = MultilinePostProcessorType.Empty
        }
    },

    /**
     * Each of the four FIM entries sets fimModel with nLinesToSkip of 5 on the same bundle string.
     * They vary only in multiline setup and in filter model state: Silent, UseDefault or
     * UseVersion2.
     */
    FullLineKotlinFimSkipLines5(154) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.251-native-llama-bundle"
            fimModel = true
            fimSettings.nLinesToSkip = 5
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.Silent
        }
    },

    /**
     * Combines the FIM model settings with the multiline language settings used by the multiline
     * entries above.
     */
    FullLineKotlinMultilineFimSkipLines5(155) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.251-native-llama-bundle"
            fimModel = true
            fimSettings.nLinesToSkip = 5
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.Silent
            multilinePolicy = MultilinePolicyType.SUITABLE
            formatterType = FormatterType.Indents
            multilinePostProcessorType = MultilinePostProcessorType.Empty
        }
    },

    FullLineKotlinFimSkipLines5FilterModel(158) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.251-native-llama-bundle"
            fimModel = true
            fimSettings.nLinesToSkip = 5
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.UseDefault
        }
    },

    FullLineKotlinFimSkipLines5FilterModelV2(159) {
        override fun ModelSettings.modelSettingsSetup() {
            nativeLLaMAVersion = "0.1.251-native-llama-bundle"
            fimModel = true
            fimSettings.nLinesToSkip = 5
        }

        override fun FullLineLanguageSettings.languageSettingsSetup() {
            filterModelState = FilterModelState.UseVersion2
        }
    },
    /**
     * This semicolon ends the entry list so that the class body can declare members after it.
     */
    ;

    /**
     * Because the property is final, no entry can change it, so every entry reports kotlin as its
     * target language id.
     */
    final override val targetLanguageId: String? = "kotlin"
}
