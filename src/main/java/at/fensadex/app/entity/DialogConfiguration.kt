package at.fensadex.app.entity

/**
 * Every action defaults to an empty lambda, so any action can be invoked without a null check. All
 * texts default to null.
 */
class DialogConfiguration {

    /** The title of the dialog. **/
    var title: String? = null

    /** The body of the dialog. **/
    var message: String? = null

    /** Text for the positive button. **/
    var posBtnText: String? = null

    /** Text for the negative button. **/
    var negBtnText: String? = null

    /** Text for the neutral button. **/
    var neutralBtnText: String? = null

    /** Action executed if the positive button is pressed. **/
    var posBtnAction: () -> Unit = {  }

    /** Action executed if the negative button is pressed. **/
    var negBtnAction: () -> Unit = {  }

    /** Action executed if the neutral button is pressed. **/
    var neutralBtnAction: () -> Unit = {  }

    /** Whether the dialog can be dismissed. **/
    var dismissable = true

    /** Action executed if the dialog was dismissed. **/
    var dismissAction: () -> Unit = {  }
}
