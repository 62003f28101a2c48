package owner

/** What holds items whose links can be clicked. */
interface Owner
