package gm.passion.app.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's root query type, named by each operation's rootField.
 */
class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
