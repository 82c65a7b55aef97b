// Stand-in of the Full Line plug-in core's org.jetbrains.completion.full.line.language: a language's model settings and formatter.
package org.jetbrains.completion.full.line.language

import com.intellij.lang.Language
import com.intellij.psi.PsiFile

/** The constructor's values are the starting ones of the settings that experiments change. */
class ModelSettings(
    val language: Language,
    modelVersion: String,
    useRag: Boolean,
    rag: RAGSettings,
    val isHeavy: Boolean,
    fim: FimSettings,
) {
    var nativeLLaMAVersion: String = modelVersion
    var ragEnabled: Boolean = useRag
    val ragSettings: RAGSettings = rag
    var fimModel: Boolean = false
    val fimSettings: FimSettings = fim
}

data class RAGSettings(
    val useLimitInScopeContext: Boolean,
    val pathAsPrefix: Boolean,
    var jaccardRagEnabled: Boolean = false,
    var recentContextEnabled: Boolean = true,
    var chunkSize: Int = 0,
    var chunkStride: Int = 0,
    var chunkContinuationSize: Int = 0,
    var cacheSimilarityThreshold: Double = 0.0,
    var chunksFilterThreshold: Double = 0.0,
    var filesTraversingLimit: Int = 0,
)

data class FimSettings(val fileSlotId: Int, var nLinesToSkip: Int = 0)

data class LangState(val isSupported: Boolean)

interface CodeFormatter {
    data class ImportElement(val text: String)

    fun importElements(file: PsiFile): List<ImportElement>
}
