/*
 * Tests the Kotlin supporter, its experiment groups, its experiment connector and its filter model
 * service. Each test builds its own supporter. The first test rewrites JVM system properties and
 * restores the saved values in finally, so later tests see the machine's own values. The group
 * test applies two groups one after the other to the same settings objects, so the second group's
 * checks also see what the first group left.
 */
package org.jetbrains.completion.full.line.kotlin

import com.intellij.lang.Language
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import com.intellij.psi.PsiFile
import org.jetbrains.completion.full.line.experiments.CommonExperiments
import org.jetbrains.completion.full.line.kotlin.relevance.models.KotlinInlineFilterModelService
import org.jetbrains.completion.full.line.language.FimSettings
import org.jetbrains.completion.full.line.language.RAGSettings
import org.jetbrains.completion.full.line.language.formatters.TextFormatter
import org.jetbrains.completion.full.line.language.supporters.InlineDebouncePolicy
import org.jetbrains.kotlin.idea.KotlinLanguage
import org.jetbrains.kotlin.psi.KtFile
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class KotlinFullLineTest {
    @Test
    fun `supporter hands the model version and heaviness by build and machine`() {
        // These are the properties that decide the build and the machine; their old values are
        // saved so the finally block can put them back.
        val keys = listOf("idea.is.nightly", "idea.is.unit.test", "os.name", "os.arch")
        val old = keys.map { System.getProperty(it) }
        // A null value clears the property, because System.setProperty throws NullPointerException
        // when given a null value.
        fun set(values: List<String?>) = keys.zip(values).forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        try {
            // Each row gives nightly, unit test and os.name, and os.arch is always aarch64. Row 2
            // (nightly, Linux) gives 248, not heavy. Row 3 (nightly, Mac) gives 249, heavy. Row 4
            // adds unit test and falls back to 247, while it stays heavy. So the version depends
            // on build and machine, and heaviness follows the machine alone.
            for ((props, expected) in listOf(
                listOf(null, null, "Linux") to ("0.1.247-native-llama-bundle" to false),
                listOf("true", null, "Linux") to ("0.1.248-native-llama-bundle" to false),
                listOf("true", null, "Mac OS X") to ("0.1.249-native-llama-bundle" to true),
                listOf("true", "true", "Mac OS X") to ("0.1.247-native-llama-bundle" to true),
            )) {
                set(props + "aarch64")
                // A new supporter is built for each row, so its defaults read the properties that
                // were just set.
                val settings = KotlinFullLineSupporter().defaultModelSettings
                assertEquals(expected, settings.nativeLLaMAVersion to settings.isHeavy, "$props")
            }
        } finally {
            set(old)
        }
    }

    @Test
    fun `supporter hands Kotlin's settings and formatter`() {
        val supporter = KotlinFullLineSupporter()
        with(supporter.defaultModelSettings) {
            // A single list comparison checks every field at once. RAGSettings and FimSettings are
            // data classes, so they compare by value.
            assertEquals(listOf(KotlinLanguage, true, RAGSettings(false, true), false, FimSettings(5)),
                listOf(language, ragEnabled, ragSettings, fimModel, fimSettings))
        }
        assertEquals(FilterModelState.UseDefault, supporter.defaultLanguageSettings.filterModelState)
        val formatter = supporter.formatterFactory(TextFormatter())
        val text = "package a\n\nimport a.b.C\nimport d.*\n\nfun f() = C()\n"
        // Only the import lines come back; the package line and the function do not.
        assertEquals(listOf("import a.b.C", "import d.*"), formatter.importElements(KtFile(text)).map { it.text })
        // The file's language is not what decides this, since the text still holds import lines; a
        // file that is not a KtFile gives an empty list.
        assertEquals(listOf<Any>(), formatter.importElements(PsiFile(text, Language("JAVA"))))
    }

    @Test
    fun `experiment groups change what they name and keep the rest`() {
        val supporter = KotlinFullLineSupporter()
        val model = supporter.defaultModelSettings
        val language = supporter.defaultLanguageSettings
        // single throws unless exactly one Kotlin group has the id, so a duplicate id or a missing
        // id fails the test here.
        fun apply(id: Int) = with(KotlinExperiments.entries.single { it.id == id }) {
            model.modelSettingsSetup()
            language.languageSettingsSetup()
        }
        // Group 76 turns RAG on and fills the chunk settings. It leaves the version at 247 and FIM
        // off, makes the filter Silent, sets debounce to 50/150 and leaves multilinePolicy null.
        apply(76)
        val rag = RAGSettings(false, true, true, false, 8, 8, 8, 0.3, 0.3, 256)
        assertEquals(listOf(true, rag, "0.1.247-native-llama-bundle", false), listOf(model.ragEnabled, model.ragSettings, model.nativeLLaMAVersion, model.fimModel))
        assertEquals(listOf(FilterModelState.Silent, InlineDebouncePolicy(50, 150), null), with(language) { listOf(filterModelState, inlineDebouncePolicy, multilinePolicy) })
        // Group 159 runs on top of 76. ragSettings still equals what 76 left, the version becomes
        // 251, FIM turns on with 5 lines to skip, and the filter state becomes UseVersion2.
        apply(159)
        assertEquals(listOf(rag, "0.1.251-native-llama-bundle", true, FimSettings(5, 5)), listOf(model.ragSettings, model.nativeLLaMAVersion, model.fimModel, model.fimSettings))
        assertEquals(FilterModelState.UseVersion2, language.filterModelState)
    }

    @Test
    fun `connector declares the release and EAP experiments`() {
        // The destructuring needs at least two entries: the release experiment first, then the EAP
        // one.
        val (release, eap) = KotlinExperimentConnector().connect("kotlin")
        assertEquals(listOf("kotlin", "2025.2", false, 1.0), with(release) { listOf(language, version, enabled, userFraction) })
        assertEquals(listOf(CommonExperiments.DefaultControl, KotlinExperiments.FullLineKotlinFimSkipLines5FilterModelV2), release.groups)
        assertEquals(listOf(null, CommonExperiments.FullLineLlama, KotlinExperiments.FullLineKotlinFimSkipLines5), listOf(eap.version) + eap.groups)
    }

    @Test
    fun `filter model service picks V1 or V2 by state and supports Kotlin alone`() {
        // UseDefault and Silent both give the first model's directories with no suffix; only
        // UseVersion2 adds "_v2".
        for ((state, suffix) in listOf(FilterModelState.UseDefault to "", FilterModelState.Silent to "", FilterModelState.UseVersion2 to "_v2")) {
            with(KotlinInlineFilterModelService(state).modelProvider) {
                assertEquals(listOf("kotlin_inline_filter_model_features$suffix", "kotlin_inline_filter_model$suffix", true, false),
                    listOf(resourceDirectory, modelDirectory, isLanguageSupported(KotlinLanguage), isLanguageSupported(Language("JAVA"))))
            }
        }
    }
}
