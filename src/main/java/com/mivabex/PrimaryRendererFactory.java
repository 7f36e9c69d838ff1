package com.mivabex;

import E.n_2;

import app.fetch.m_2;

/**
 * Forwards every create() call, arguments unchanged, to MivaBexViewManager.n.
 */
public final class PrimaryRendererFactory implements w.h_2.a_2 {
    @Override
    public final w.h_2 create(m_2 source, n_2 params, t.h_2 loader) {
        return MivaBexViewManager.n(source, params, loader);
    }
}
