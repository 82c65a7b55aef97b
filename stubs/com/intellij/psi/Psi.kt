// Stand-in of the IntelliJ Platform's com.intellij.psi: elements and files hold only their text; a file has a language.
package com.intellij.psi

import com.intellij.lang.Language

interface PsiElement {
    val text: String
}

/**
 * Unlike the IntelliJ Platform, where PsiFile is an interface, here it is a class built from text
 * and a language.
 */
open class PsiFile(override val text: String, val language: Language) : PsiElement
