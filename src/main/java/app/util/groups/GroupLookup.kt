/*
 * Looks up a regex match group by its name.
 */
package app.util.groups

@SinceKotlin("1.2")
fun MatchGroupCollection.getGroupByName(name: String): MatchGroup? {
    // Only a MatchNamedGroupCollection can answer; any other collection throws rather than
    // returning null.
    return when (this) {
        is MatchNamedGroupCollection -> this[name]
        else -> throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    }
}
