// Stand-in for an OkHttp internal used only by dead decompiled code (no registry serves it).
package httpheaders

class HeaderList(namesAndValues: Array<String>)
