/*
 * Stand-in for the K-Sup host: the base of every persisted bean, which carries its id.
 */
package com.univ.objetspartages.bean;

import java.io.Serializable;

public abstract class AbstractPersistenceBean implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long id = 0L;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
