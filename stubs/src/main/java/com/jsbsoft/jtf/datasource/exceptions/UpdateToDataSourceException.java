/*
 * Stand-in for the K-Sup host: an error of the data layer (unchecked).
 */
package com.jsbsoft.jtf.datasource.exceptions;

public class UpdateToDataSourceException extends DataSourceException {

    private static final long serialVersionUID = 1L;

    public UpdateToDataSourceException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
