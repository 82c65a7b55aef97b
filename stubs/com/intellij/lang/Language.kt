// Stand-in of the IntelliJ Platform's com.intellij.lang: a language known by its id.
package com.intellij.lang

open class Language(val id: String)
