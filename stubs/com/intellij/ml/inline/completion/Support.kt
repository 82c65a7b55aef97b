// Stand-in of the ML inline completion kit's com.intellij.ml.inline.completion: the machine from the JVM's os.name and os.arch,
// the build from the system properties idea.is.nightly and idea.is.unit.test.
package com.intellij.ml.inline.completion

object ArchitectureSupport {
    fun isMacArm64(): Boolean =
        System.getProperty("os.name").startsWith("Mac") && System.getProperty("os.arch") in setOf("aarch64", "arm64")
}

object NightlySupport {
    fun isNightly(): Boolean = System.getProperty("idea.is.nightly").toBoolean()

    fun isNightlyAndNotUnitTest(): Boolean = isNightly() && !System.getProperty("idea.is.unit.test").toBoolean()
}
