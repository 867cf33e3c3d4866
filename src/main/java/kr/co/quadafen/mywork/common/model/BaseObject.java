package kr.co.quadafen.mywork.common.model;

import java.io.Serializable;

/**
 * Base of the models: every model is serializable, so it can cross a remote EJB call.
 */
public class BaseObject implements Serializable {
	/**
	 * The fixed version id keeps serialized models compatible after recompiling.
	 */
	private static final long serialVersionUID = 1L;
}
