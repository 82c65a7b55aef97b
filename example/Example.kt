// The start: does the host's part for the Kotlin module, as the README says. Arguments: FILE [EXPERIMENT_ID]
import com.intellij.lang.Language
import com.intellij.ml.inline.completion.impl.relevance.FilterModelService
import com.intellij.ml.inline.completion.impl.relevance.MLCompletionRelevanceModelProvider
import com.intellij.psi.PsiFile
import org.jetbrains.completion.full.line.kotlin.KotlinExperimentConnector
import org.jetbrains.completion.full.line.kotlin.KotlinExperiments
import org.jetbrains.completion.full.line.kotlin.KotlinFullLineSupporter
import org.jetbrains.completion.full.line.kotlin.relevance.models.KotlinInlineFilterModelService
import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.formatters.TextFormatter
import org.jetbrains.completion.full.line.language.supporters.FullLineLanguageSettings
import org.jetbrains.kotlin.psi.KtFile
import java.io.File

/**
 * Prints one line for the model settings, one for the language settings and one for the filter
 * model's two directories. It is called once for the supporter's defaults and again after an
 * experiment group has changed a fresh copy.
 */
fun show(model: ModelSettings, language: FullLineLanguageSettings, filterModel: MLCompletionRelevanceModelProvider) {
    println("model: version ${model.nativeLLaMAVersion}, heavy ${model.isHeavy}, RAG ${model.ragEnabled} ${model.ragSettings}, FIM ${model.fimModel} ${model.fimSettings}")
    println("language settings: $language")
    println("filter model: ${filterModel.resourceDirectory}, ${filterModel.modelDirectory}")
}

/**
 * Without a path it prints the usage and stops; println returns Unit, so `return println(...)`
 * prints and exits in one step.
 */
fun main(args: Array<String>) {
    val path = args.firstOrNull() ?: return println("arguments: FILE [EXPERIMENT_ID]")
    val supporter = KotlinFullLineSupporter()
    // filterModelService is declared only as RelevanceModelService, so the cast is needed to reach
    // modelProvider; it throws ClassCastException if the supporter hands over another kind of
    // service.
    val filterModel = (supporter.filterModelService as FilterModelService).modelProvider
    with(supporter) {
        show(defaultModelSettings, defaultLanguageSettings, filterModel)
        println("$langState, showInSettings $showInSettings, shouldRefreshModelOnStartup $shouldRefreshModelOnStartup")
        val tooling = listOf(importFixer, enclosures, stringLiteralSupporter, suggestionEnricher, pipelineConfigurator, skipLocation, multilineSupporter)
        println("tooling: ${tooling.joinToString { it.javaClass.simpleName }}; enclosures ${enclosures.definition}")
    }

    val text = File(path).readText()
    // Only ".kt" paths become a KtFile. Any other path gets a plain PsiFile, and the tests show
    // that a plain PsiFile yields no import elements even when its text has import lines.
    val file = if (path.endsWith(".kt")) KtFile(text) else PsiFile(text, Language("TEXT"))
    println("imports: ${supporter.formatterFactory(TextFormatter()).importElements(file).map { it.text }}")
    // The tests show this is true for Kotlin only.
    println("filter model supports ${file.language.id}: ${filterModel.isLanguageSupported(file.language)}")

    // An entry with a null version is the EAP experiment, so it is printed as "EAP".
    for (entry in KotlinExperimentConnector().connect("kotlin")) {
        val groups = entry.groups.joinToString { "$it (${it.id})" }
        println("${entry.version ?: "EAP"}: enabled ${entry.enabled}, user fraction ${entry.userFraction}, groups $groups")
    }

    // The second argument is optional and its absence ends the run; a value that is not a number
    // makes toInt throw NumberFormatException.
    val id = args.getOrNull(1)?.toInt() ?: return
    // Only KotlinExperiments are searched, so the common groups' ids 0 and 1 end up in the "no
    // Kotlin experiment group" message.
    val group = KotlinExperiments.entries.firstOrNull { it.id == id } ?: return println("no Kotlin experiment group $id")
    val defaults = KotlinFullLineSupporter()
    val model = defaults.defaultModelSettings
    val language = defaults.defaultLanguageSettings
    // with(group) brings the group's extension setups into scope, and they change model and
    // language in place; a group that overrides neither setup leaves them as they were.
    with(group) {
        model.modelSettingsSetup()
        language.languageSettingsSetup()
    }
    println("with $group:")
    // The service is rebuilt from the changed filterModelState, so a group that picks UseVersion2
    // shows the "_v2" directories.
    show(model, language, KotlinInlineFilterModelService(language.filterModelState).modelProvider)
}
