/*
 * Describes a GraphQL query that lists books whose tags match a given tag_id, paged by limit and
 * page, and loads the tags, genres and creator_id relations with them. The variables adapter
 * writes the three constructor values, and the response adapter reads the reply into Data. Each
 * Book in Data carries status, tags and deleted next to the BookMedium fragment. As a data class,
 * it gets equality and hashing generated from tag_id, limit and page.
 */
package gm.passion.app

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import gm.passion.app.adapter.TagBooksListQuery_ResponseAdapter
import gm.passion.app.fragment.BookMedium
import gm.passion.app.adapter.TagBooksListQuery_VariablesAdapter

data class TagBooksListQuery(
  val tag_id: String, 
  val limit: Int, 
  val page: Int, 
) : Query<TagBooksListQuery.Data> {
  
  override fun document(): String = OPERATION_DOCUMENT
  
  override fun name(): String = "TagBooksList"
  
  override fun id(): String =
      "6de877285feaad4648038091cf8a943b97d7cb229c2caaf8be1e8e31c0468db7"
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    TagBooksListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
  
  override fun adapter(): ObjectAdapter<Data> = TagBooksListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = gm.passion.app.type.Query.type).build()
  
  data class Data(
    val books: List<Book>?, 
  ) : Query.Data
  
  /**
   * Only __typename, deleted and bookMedium are non-null types here. Status and tags, and each
   * tag's fields, may come back null.
   */
  data class Book(
    val __typename: String, 
    val status: String?, 
    val tags: List<Tag>?, 
    val deleted: Boolean, 
    val bookMedium: BookMedium, 
  )
  
  data class Tag(
    val tag_id: String?, 
    val title: String?, 
  )
  
  companion object {
    /**
     * The document also defines AuthorFull and Genre, because BookMedium spreads both of them, for
     * creator_id and for genres.
     */
    val OPERATION_DOCUMENT: String
      get() = "query TagBooksList(\$tag_id:String!\$limit:Int!\$page:Int!){books(limit:\$limit page:\$page alias:\"books\" where:[{books:{tags:{tag_id:{co:\$tag_id}}}}] relations:[\"tags\",\"genres\",\"creator_id\"]){__typename ...BookMedium status tags{tag_id title} deleted}}fragment AuthorFull on User{user_id first_name last_name photo_link} fragment Genre on Genre{genre_id title link icon_link slug} fragment BookMedium on Book{book_id title description cover_link full_screen_link creator_id{__typename ...AuthorFull} read_count likes release_at genres{__typename ...Genre} is_ongoing is_new_release isListenable giftsCount restrict}"
  }
}
