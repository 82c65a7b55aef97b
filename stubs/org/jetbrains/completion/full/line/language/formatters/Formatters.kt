// Stand-in of the Full Line plug-in core's org.jetbrains.completion.full.line.language.formatters.
package org.jetbrains.completion.full.line.language.formatters

import com.intellij.psi.PsiElement
import org.jetbrains.completion.full.line.language.CodeFormatter

class TextFormatter

abstract class DefaultCodeFormatter : CodeFormatter {
    abstract val textFormatter: TextFormatter

    protected fun List<PsiElement>.asImportElements(): List<CodeFormatter.ImportElement> =
        map { CodeFormatter.ImportElement(it.text) }
}
