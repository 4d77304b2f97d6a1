package aws.sdk.kotlin.services.auditmanager.model

/**
 * Base of every error the service replies with. An error reply whose code isn't one of the
 * modelled ones is thrown as this class itself.
 */
open class AuditManagerException : aws.smithy.kotlin.runtime.ServiceException {
    /**
     * The three constructors pass straight to ServiceException; message and cause may be null.
     */
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
