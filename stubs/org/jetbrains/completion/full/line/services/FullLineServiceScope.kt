// Stand-in of the Full Line plug-in core's org.jetbrains.completion.full.line.services: no services run here, so a project's scope is the project.
package org.jetbrains.completion.full.line.services

import com.intellij.openapi.project.Project

object FullLineServiceScope {
    fun fullLineProjectScope(project: Project): Any = project
}
