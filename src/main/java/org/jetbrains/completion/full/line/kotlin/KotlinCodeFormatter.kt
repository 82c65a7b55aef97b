/*
 * Extends the default code formatter with Kotlin import extraction and leaves all other formatting
 * to the injected text formatter.
 */
package org.jetbrains.completion.full.line.kotlin

import com.intellij.psi.PsiFile
import org.jetbrains.completion.full.line.language.CodeFormatter
import org.jetbrains.completion.full.line.language.formatters.DefaultCodeFormatter
import org.jetbrains.completion.full.line.language.formatters.TextFormatter
import org.jetbrains.kotlin.psi.KtFile

class KotlinCodeFormatter(override val textFormatter: TextFormatter) : DefaultCodeFormatter() {

    /**
     * A file that is not a KtFile fails the safe cast and yields an empty list instead of a cast
     * exception.
     */
    override fun importElements(file: PsiFile): List<CodeFormatter.ImportElement> =
        (file as? KtFile)?.importDirectives?.asImportElements() ?: listOf()
}
