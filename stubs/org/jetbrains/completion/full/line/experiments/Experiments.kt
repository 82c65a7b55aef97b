// Stand-in of the Full Line plug-in core's org.jetbrains.completion.full.line.experiments: experiment groups and their declaration.
package org.jetbrains.completion.full.line.experiments

import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.supporters.FullLineLanguageSettings

/** A group of an experiment; a group that overrides neither setup changes nothing. */
interface FullLineExperiment {
    val id: Int
    val fullLineEnabled: Boolean
    val targetLanguageId: String?

    fun ModelSettings.modelSettingsSetup() {}

    fun FullLineLanguageSettings.languageSettingsSetup() {}
}

/** Groups for every language. */
enum class CommonExperiments(override val id: Int, override val fullLineEnabled: Boolean = true) : FullLineExperiment {
    DefaultControl(0),
    FullLineLlama(1),
    ;

    override val targetLanguageId: String? = null
}

interface FullLineExperimentConnector {
    fun connect(languageId: String): List<RawFullLineExperimentData>
}

/** One experiment of a language: for a release version, or for EAP builds where the version is null. */
class RawFullLineExperimentData(val language: String, val version: String?) {
    var enabled: Boolean = true
    var userFraction: Double = 1.0
    var groups: List<FullLineExperiment> = listOf()
}

class FullLineExperiments(val languageId: String) {
    val entries = mutableListOf<RawFullLineExperimentData>()
}

fun experiments(languageId: String, declare: FullLineExperiments.() -> Unit): List<RawFullLineExperimentData> =
    FullLineExperiments(languageId).apply(declare).entries

fun FullLineExperiments.release(version: String, setup: RawFullLineExperimentData.() -> Unit) {
    entries += RawFullLineExperimentData(languageId, version).apply(setup)
}

fun FullLineExperiments.eap(setup: RawFullLineExperimentData.() -> Unit) {
    entries += RawFullLineExperimentData(languageId, null).apply(setup)
}
