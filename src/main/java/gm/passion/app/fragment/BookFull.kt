/*
 * Models a book with its metadata, counts and nested author, genre, recommendation and tag
 * entries. The nested wrappers pair a __typename with a shared fragment. Only is_ongoing and
 * is_new_release are non-nullable.
 */
package gm.passion.app.fragment

data class  BookFull (
	val book_id : String?,
	val title : String?,
	val description : String?,
	val cover_link : String?,
	val full_screen_link : String?,
	val creator_id: Creator_id?,
	val read_count : Double?,
	val likes : Double?,
	val recommendations : List<Recommendation>?,
	val tags: List<Tag>?,
	val release_at: Any?,
	val genres : List<Genre>?,
	val restrict : Double?,
	val seriesId : String?,
	val is_ongoing : Boolean,
	val is_new_release : Boolean,
	val isListenable : Boolean?,
	val giftsCount : Int?
) {

	data class Creator_id(
		val __typename: String,
		val authorFull: AuthorFull
	)
 
	data class Genre (
		val __typename : String,
		val genre: gm.passion.app.fragment.Genre
	)

 
	/**
	 * Holds only a book id, not a full book.
	 */
	data class Recommendation(
		val book_id: String?
	)

 
	data class Tag(
		val __typename: String,
		val tagFull: TagFull
	)
}
