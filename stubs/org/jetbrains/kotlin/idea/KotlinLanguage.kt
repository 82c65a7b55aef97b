// Stand-in of the Kotlin plug-in's org.jetbrains.kotlin.idea: the Kotlin language.
package org.jetbrains.kotlin.idea

import com.intellij.lang.Language

object KotlinLanguage : Language("kotlin")
