/*
 * Holds a NoticeTag fixed at construction; SessionFactory only null-checks the holder.
 */
package app.di;

import app.ui.contract.NoticeTag;

public class RepositoryHolder {
    public final NoticeTag repository;

    public RepositoryHolder(NoticeTag repository) {
        this.repository = repository;
    }
}
