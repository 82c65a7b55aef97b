// Stand-in of the ML inline completion kit's com.intellij.ml.inline.completion.features.autoimport.
package com.intellij.ml.inline.completion.features.autoimport

interface ImportFixer
