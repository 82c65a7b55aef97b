// Stand-in of the IntelliJ Platform's com.intellij.openapi.project: an open project.
package com.intellij.openapi.project

interface Project
