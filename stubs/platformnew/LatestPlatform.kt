// Stand-in for an OkHttp internal used only by dead decompiled code (no registry serves it).
package platformnew

import platformapi.Platform

class LatestPlatform : Platform
