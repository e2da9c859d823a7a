package com.telrivel.common.listeners;

/** Listener a report may be given for the treatments it generates. */
public interface GenerateMedicationsListener {
}
