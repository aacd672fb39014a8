// Stand-in for a Gson internal used only by dead decompiled code (no registry serves it).
package json.adapters;

public abstract class JsonElement {
}
