// Stand-in for an OkHttp internal used only by dead decompiled code (no registry serves it).
package platformbase

import platformapi.Platform

abstract class BasePlatformSelector {
    abstract fun createPlatform(): Platform
}
