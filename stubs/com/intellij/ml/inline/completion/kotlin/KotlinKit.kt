// Stand-in of the ML inline completion kit's Kotlin tooling, com.intellij.ml.inline.completion.kotlin: they only hold what they are given.
package com.intellij.ml.inline.completion.kotlin

import com.intellij.ml.inline.completion.features.autoimport.ImportFixer
import com.intellij.ml.inline.completion.impl.kit.MLCompletionEnclosuresSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionMultilineSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionSkipLocationSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import com.intellij.ml.inline.completion.impl.postprocessing.MLCompletionPipelineConfigurator
import com.intellij.openapi.project.Project

class KotlinImportFixer(val projectScope: (Project) -> Any) : ImportFixer

class KotlinEnclosuresSupporter : MLCompletionEnclosuresSupporter() {
    override val definition: Map<Char, Char> = mapOf('(' to ')', '[' to ']', '{' to '}')
}

class KotlinMultilineSupporter(val definition: Map<Char, Char>) : MLCompletionMultilineSupporter

object KotlinPipelineConfigurator : MLCompletionPipelineConfigurator

class KotlinSkipLocationSupporter : MLCompletionSkipLocationSupporter

class KotlinStringLiteralSupporter : MLCompletionStringLiteralSupporter
