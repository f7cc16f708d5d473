/*
 * Open base exception whose three constructors pass the message and cause straight through to
 * ServiceException.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.ServiceException

public open class FinspaceException : ServiceException {
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
