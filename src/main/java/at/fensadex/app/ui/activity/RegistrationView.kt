package at.fensadex.app.ui.activity

/**
 * The RegistrationView interface.
 */
interface RegistrationView {

    /**
     * The registration steps that participate
     * in the registration process.
     */
    enum class RegistrationStep(val index: Int) {
        /**
         * index is the zero-based position of each step, matching declaration order.
         */
        EMAIL_REGISTRATION(0),
        USER_REGISTRATION(1),
        USER_VERIFICATION(2)
    }

    fun onStepChanged(registrationStep: RegistrationStep)

    fun onRegistrationResult(registrationResult: String?, username: Int, password: Int)


}
