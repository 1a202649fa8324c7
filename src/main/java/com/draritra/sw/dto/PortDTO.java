package com.draritra.sw.dto;

/**
 * A port of a computer system: a communication port under the name ComputerSystemDTO uses.
 */
public class PortDTO extends CommunicationPortDTO {

	private static final long serialVersionUID = 1L;

	public PortDTO(int port, String protocol) {
		super(port, protocol);
	}
}
