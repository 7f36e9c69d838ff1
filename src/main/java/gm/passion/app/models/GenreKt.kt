/*
 * Builds a Genre from a GenreFull, adding -1 and two empty lists.
 */
package gm.passion.app.models

fun GenreFull.toGenre() = Genre(-1, id, name, arrayListOf(), arrayListOf(), coverUrl, coverUrlV2)
