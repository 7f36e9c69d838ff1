/*
 * Names three success outcomes: password reset, user creation and login.
 */
package gm.passion.app.models

enum class InputPasswordState {
    PASSWORD_RESET_SUCCESS,
    CREATE_USER_SUCCESS,
    LOGIN_SUCCESS
}
