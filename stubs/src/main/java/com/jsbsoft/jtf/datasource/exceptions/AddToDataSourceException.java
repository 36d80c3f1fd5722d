/*
 * Stand-in for the K-Sup host: an error of the data layer (unchecked).
 */
package com.jsbsoft.jtf.datasource.exceptions;

public class AddToDataSourceException extends DataSourceException {

    private static final long serialVersionUID = 1L;

    public AddToDataSourceException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
