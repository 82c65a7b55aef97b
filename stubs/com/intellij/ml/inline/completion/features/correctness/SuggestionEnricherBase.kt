// Stand-in of the ML inline completion kit's com.intellij.ml.inline.completion.features.correctness.
package com.intellij.ml.inline.completion.features.correctness

abstract class SuggestionEnricherBase
