// Stand-in of the IntelliJ Platform's com.intellij.util: the IDE is told by the system property idea.platform.prefix.
package com.intellij.util

object PlatformUtils {
    fun isIntelliJ(): Boolean = System.getProperty("idea.platform.prefix", "idea").equals("idea", ignoreCase = true)
}
