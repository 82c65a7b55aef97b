// Stand-in of the ML inline completion kit's com.intellij.ml.inline.completion.impl.kit: the language supporters' types.
package com.intellij.ml.inline.completion.impl.kit

enum class MultilinePolicyType { SUITABLE }

abstract class MLCompletionEnclosuresSupporter {
    /** Opening bracket to its closing one. */
    abstract val definition: Map<Char, Char>
}

interface MLCompletionMultilineSupporter

interface MLCompletionSkipLocationSupporter

interface MLCompletionStringLiteralSupporter
