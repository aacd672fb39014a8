// Stand-in for a Play services internal used only by dead decompiled code (no registry serves it).
package db.util

class SharedState
