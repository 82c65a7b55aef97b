// Stand-in of the ML inline completion kit's com.intellij.ml.inline.completion.impl.postprocessing.
package com.intellij.ml.inline.completion.impl.postprocessing

interface MLCompletionPipelineConfigurator
