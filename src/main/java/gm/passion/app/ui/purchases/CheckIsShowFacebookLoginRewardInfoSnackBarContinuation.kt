package gm.passion.app.ui.purchases
