package gm.passion.app.ui.main
