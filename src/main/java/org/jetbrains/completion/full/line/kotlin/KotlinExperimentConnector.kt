/*
 * Builds the Kotlin experiment list for a language id from two setups, a release setup and an eap
 * setup, each naming its experiment groups. The groups reference KotlinExperiments entries by
 * name, so renaming an entry breaks this file.
 */
package org.jetbrains.completion.full.line.kotlin

import org.jetbrains.completion.full.line.experiments.CommonExperiments
import org.jetbrains.completion.full.line.experiments.FullLineExperimentConnector
import org.jetbrains.completion.full.line.experiments.RawFullLineExperimentData
import org.jetbrains.completion.full.line.experiments.eap
import org.jetbrains.completion.full.line.experiments.experiments
import org.jetbrains.completion.full.line.experiments.release

class KotlinExperimentConnector : FullLineExperimentConnector {
    override fun connect(languageId: String): List<RawFullLineExperimentData> = experiments(languageId) {
        // Because enabled is false, this release setup is switched off even though its
        // userFraction is 1.0.
        release("2025.2") {
            enabled = false
            userFraction = 1.0
            groups = listOf(
                CommonExperiments.DefaultControl,
                KotlinExperiments.FullLineKotlinFimSkipLines5FilterModelV2,
            )
        }
        // Only groups are set here, so enabled and userFraction keep whatever values the eap
        // builder gives them.
        eap {
            groups = listOf(
                CommonExperiments.FullLineLlama,
                KotlinExperiments.FullLineKotlinFimSkipLines5,
            )
        }
    }
}
