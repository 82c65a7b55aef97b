// Stand-in of the Kotlin plug-in's org.jetbrains.kotlin.psi: a Kotlin file made from its text, whose import directives are its import lines.
package org.jetbrains.kotlin.psi

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import org.jetbrains.kotlin.idea.KotlinLanguage

class KtImportDirective(override val text: String) : PsiElement

class KtFile(text: String) : PsiFile(text, KotlinLanguage) {
    /**
     * Any line starting with "import " after trimming counts, unlike the Kotlin plug-in, which
     * takes directives from the parsed import list.
     */
    val importDirectives: List<KtImportDirective> =
        text.lines().map { it.trim() }.filter { it.startsWith("import ") }.map { KtImportDirective(it) }
}
